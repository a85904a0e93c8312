package com.telrofen.welcome_sdk;

/** Settings shared by every session; stored with the session and read back when it resumes. */
public class CommonConfig {
}
