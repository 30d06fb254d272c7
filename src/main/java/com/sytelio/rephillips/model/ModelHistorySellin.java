package com.sytelio.rephillips.model;

/**
 * Body type of the sell-in variants of sales-delete and sales-edit. Nothing builds one.
 */
public class ModelHistorySellin {
}
