package com.sytelio.rephillips.model;

/**
 * Reply of maintenancereport. Only the HTTP code is checked, so no field is read.
 */
public class ModelMaintenance {
}
