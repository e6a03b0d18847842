package com.example.ffmpeglibrary;

public final class R {
    private R() {}
}
