/*
 * Abstract renderer whose onSurfaceCreated replaces the static frameBuffer and then calls
 * createMenu, so a subclass's createMenu can already draw. Android calls onSurfaceCreated again
 * after the GL context is lost, so both steps repeat and the earlier buffer is dropped. The layout
 * origins are plain instance fields with fixed starting values that subclasses read and may
 * change.
 */
package com.jallatro.race;

import android.opengl.GLSurfaceView;

import com.threed.jpct.FrameBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL renderer that the menu screens extend: it makes the 800x480 frame buffer that every 2D
 * draw goes into, then lets the screen build its menu. It also holds the layout origins that the
 * screens' field initialisers place their panels from, so they are set before those run.
 */
public abstract class BaseScreen implements GLSurfaceView.Renderer {
	/**
	 * The fixed layout size; MainActivity divides touch positions by the view size and multiplies
	 * them by these.
	 */
	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;
    /**
     * Every ImageDrawer and TextDrawer call in this class draws into this buffer. drawDialog reads
     * it with no null check, so it must be assigned before the first frame that reaches
     * drawDialog.
     */
    public static FrameBuffer frameBuffer = null;
    /**
     * baseY2 is declared first because the fields after it are computed from it once, at
     * construction. With 55 they come out as closeButtonY 107, goldIconY 60, animalY 230, footerY
     * 179, and 363 for both footerY2 and bigBuyButtonY. Changing baseY2 later does not move them.
     */
    public int baseY2 = 55;
	/**
	 * 面板X轴
	 */
    public int panelX2 = 530;
	/**
	 * 面板y轴
	 */
    public int panelY2 = 62;
    public int originX2 = 8;
	/** Origins of the garage's layouts: the record list, the rank panel and its goal card. */
	public int listBaseX = 70;
	public int listBaseY = 121;
	public int layoutX = 8;
	public int layoutY = 55;
	public int goalBaseX = 530;
	public int goalBaseY = 62;
	/** Offset of the treasure popups from the default dialog origin (160,120). */
	public static int screenOffsetX = 0;
	public static int screenOffsetY = 0;
	/** Origins of the panels whose buttons handleTouch tests: check-in, rank pages, team start, duel, streak, match, item bar and recharge card. */
	public int dailyPanelX = 90;
	public int dailyPanelY = 24;
	public int shopPanelX = 117;
	public int shopPanelY = 133;
	public int teamPanelX = 42;
	public int teamPanelY = 81;
	public int matchPanelX = 68;
	public int matchPanelY = 84;
	public int friendPanelX = 64;
	public int friendPanelY = 76;
	public int couponPanelX = 64;
	public int couponPanelY = 105;
	public int itemSlotBaseY = 400;
	public int detailPanelX = 572;
	public int detailPanelY = 99;

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		frameBuffer = new FrameBuffer(gl, WIDTH, HEIGHT);
		// Runs after the assignment above, so createMenu always sees the new buffer.
		createMenu(gl);
	}

	/**
	 * Nothing is resized here: the buffer stays 800x480 whatever the view's size, and only touch
	 * coordinates are rescaled, in MainActivity.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	/** Builds the menu once the surface exists. */
	public void createMenu(GL10 gl) {
	}
}
