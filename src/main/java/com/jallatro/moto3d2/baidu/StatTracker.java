package com.jallatro.moto3d2.baidu;

/** PayResultHandler's name for StatLogger. */
public final class StatTracker extends StatLogger {
}
