// Stand-in for the video-conference client library's Session (the library is not served):
// only the members this project calls.
package com.opentok.android;

public class Session {
}
