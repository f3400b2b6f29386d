/*
 * Stand-in for the Nokia UI API, which no registry serves: the game asks for a DirectGraphics
 * but calls nothing on it.
 */
package com.nokia.mid.ui;

public interface DirectGraphics
{
}
