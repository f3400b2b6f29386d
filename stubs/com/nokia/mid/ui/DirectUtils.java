/*
 * Stand-in for the Nokia UI API, which no registry serves: hands out a DirectGraphics for a
 * Graphics.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils
{
    public static DirectGraphics getDirectGraphics(Graphics g)
    {
        // Ignores g; Nokia's DirectUtils returns one drawing on g.
        return new DirectGraphics() {};
    }
}
