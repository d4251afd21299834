/*
 * Immutable value of one rank-list row: all four fields are set by the constructor and only read
 * afterwards.
 */
package com.core.data;

/** One row of the rank list: place (from 1), name, score and the car raced. */
public class RankEntry {
	private final int rank;
	private final String name;
	private final int score;
	private final int carId;

	public RankEntry(int rank, String name, int score, int carId) {
		this.rank = rank;
		this.name = name;
		this.score = score;
		this.carId = carId;
	}

	public int getRank() {
		return rank;
	}

	public String getName() {
		return name;
	}

	public int getScore() {
		return score;
	}

	public int getCarId() {
		return carId;
	}
}
