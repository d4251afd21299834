package com.jallatro.ui;

/** Type of a RaceScreen field that the screen declares and never uses. */
public final class UiList {
}
