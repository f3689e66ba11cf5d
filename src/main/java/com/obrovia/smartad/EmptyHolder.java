package com.obrovia.smartad;

// Empty resource id class.
public final class EmptyHolder {}
