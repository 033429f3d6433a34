package fj

/** Sends a screen's analytics events. */
interface EventTracker
