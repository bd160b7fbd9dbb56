// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the TrackOutput interface, a type only.
package com.google.android.exoplayer2.extractor;

public interface TrackOutput {}
