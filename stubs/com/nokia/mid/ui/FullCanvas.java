/*
 * Stand-in for the Nokia UI API, which no registry serves: a Canvas that fills the whole screen,
 * so getWidth() and getHeight() give the full display and the soft keys reach keyPressed and
 * keyReleased (left -6, right -7).
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas
{
    protected FullCanvas()
    {
        setFullScreenMode(true);
    }
}
