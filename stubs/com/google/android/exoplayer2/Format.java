// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2): the media Format, used as a type only.
package com.google.android.exoplayer2;

public final class Format {}
