package com.telrofen.welcome_sdk.data.remote.beans;

public enum IdRank {
    FIRST,
    SECOND
}
