// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the PlayerId, used as a type only.
package com.google.android.exoplayer2.analytics;

public final class PlayerId {}
