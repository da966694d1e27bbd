/*
 * Stand-in for TrimType of the video trimmer library com.gowtham.library (android-video-trimmer),
 * which no registry here serves. Only the member TrimmerActivity uses.
 */
package com.gowtham.library.utils;

public enum TrimType {
    /** The user keeps a range between a minimum and a maximum length. */
    MIN_MAX_DURATION
}
