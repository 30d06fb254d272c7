package com.sytelio.rephillips.model;

/**
 * Declares no fields or methods: nothing reads one.
 */
public class ModelCabor {
}
