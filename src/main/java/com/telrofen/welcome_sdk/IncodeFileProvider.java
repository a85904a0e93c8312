package com.telrofen.welcome_sdk;

import androidx.annotation.Keep;

@Keep
public class IncodeFileProvider extends u1.k_2 {
}
