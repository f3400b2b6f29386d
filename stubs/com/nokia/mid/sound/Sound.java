/*
 * Stand-in for the Nokia UI API, which no registry serves, and for the phone's speaker: it keeps
 * the tone bytes and the gain, and play prints one line naming them so that a run shows each
 * sound.
 */
package com.nokia.mid.sound;

public class Sound
{
    private final byte[] data;
    private int gain;

    public Sound(byte[] data, int type)
    {
        this.data = data;
    }

    public void setGain(int gain)
    {
        this.gain = gain;
    }

    public void play(int loop)
    {
        // Ignores loop; Nokia's Sound repeats the tone loop times.
        System.out.println("Sound: " + data.length + " tone bytes at gain " + gain);
    }

    public void stop()
    {
        // A printed tone is over at once: nothing is left sounding to stop.
    }
}
