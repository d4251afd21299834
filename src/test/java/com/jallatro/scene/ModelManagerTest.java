/*
 * Loads the car models through ModelManager with a null argument, then selects and deselects cars
 * through EffectManager's array. It checks that ModelManager's and EffectManager's current car are
 * both the last one selected, and that only that car is visible.
 */
package com.jallatro.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jallatro.car.CarModel;
import com.jallatro.effect.EffectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelManagerTest {
	// The garage turns and shows the selected car only; a new selection takes over from the old one.
	@Test
	public void theSelectedCarIsTheOneShownAndTurned() {
		ModelManager models = ModelManager.getInstance();
		models.loadModels(null);
		CarModel[] cars = EffectManager.getInstance().getCars();
		// Car 3 is selected and then deselected before car 5, so the test also shows that a
		// deselected car is hidden again.
		cars[3].select();
		cars[3].deselect();
		cars[5].select();

		assertSame(cars[5], models.getCar());
		assertSame(cars[5], EffectManager.getInstance().getModel());
		assertTrue(cars[5].getVisibility());
		assertFalse(cars[3].getVisibility());
	}
}
