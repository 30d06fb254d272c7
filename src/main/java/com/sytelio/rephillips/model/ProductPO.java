package com.sytelio.rephillips.model;

/**
 * A product the store should reorder. The quantity and value are numeric text.
 */
public class ProductPO {
    String name;
    String model;
    String variants;
    String po_needed_qty;
    String po_needed_value;

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getVariants() {
        return variants;
    }

    public String getPo_needed_qty() {
        return po_needed_qty;
    }

    public String getPo_needed_value() {
        return po_needed_value;
    }
}
