package com.opentok.android;

import com.opentok.otc.otc_video_capturer_callbacks;

/**
 * Final subclass of otc_video_capturer_callbacks that adds no members.
 */
public final class W_2 extends otc_video_capturer_callbacks {}
