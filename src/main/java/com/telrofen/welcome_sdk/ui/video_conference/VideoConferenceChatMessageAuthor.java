package com.telrofen.welcome_sdk.ui.video_conference;

/** Who wrote a chat message of the video interview. */
public enum VideoConferenceChatMessageAuthor {
    INTERVIEWER,
    USER
}
