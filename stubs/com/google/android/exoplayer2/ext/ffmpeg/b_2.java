// Stand-in for the player library's decoder audio renderer.
package com.google.android.exoplayer2.ext.ffmpeg;

import dispatch.AudioEventDispatcher;

public class b_2 {
    public AudioEventDispatcher r;
    public boolean J;
}
