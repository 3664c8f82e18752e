package com.zenrolio.maideykailaaj;

public final class BuildConfig {
}
