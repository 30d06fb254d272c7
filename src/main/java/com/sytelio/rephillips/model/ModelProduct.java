/*
 * Holds one product row: an id, naming and grouping strings, a quantity string, selection and
 * status flags, a camera flag, a promo number and a photo path. It can be sent between Android
 * components as a Parcelable. Several constructors fill different subsets of fields. writeToParcel
 * and the Parcel constructor carry only id, model, name, category, group, group_product and qty,
 * in that order, so the other fields come back from a parcel at their defaults.
 */
package com.sytelio.rephillips.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelProduct implements Parcelable {
    int id,promo;
    String name, model, qty, group, group_product,category, qty_all;

    /**
     * Boolean wrappers rather than boolean, so they are null unless a constructor or setter sets
     * them; unboxing a null one into a boolean throws NullPointerException.
     */
    Boolean selected;
    Boolean status;
    int statuscamera;
    /**
     * Starts as an empty string. Field initialisers run before any constructor body, so it is also
     * "" in an object rebuilt from a parcel.
     */
    String path = "";

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other would shift every later string into the wrong field. Fields not read here keep their
     * defaults: selected and status null, promo and statuscamera 0, qty_all null.
     */
    protected ModelProduct(Parcel in) {
        id = in.readInt();
        model = in.readString();
        name = in.readString();
        category = in.readString();
        group = in.readString();
        group_product = in.readString();
        qty = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild ModelProduct objects and
     * arrays from a Parcel.
     */
    public static final Creator<ModelProduct> CREATOR = new Creator<ModelProduct>() {
        @Override
        public ModelProduct createFromParcel(Parcel in) {
            return new ModelProduct(in);
        }

        @Override
        public ModelProduct[] newArray(int size) {
            return new ModelProduct[size];
        }
    };

    public int getPromo() {
        return promo;
    }

    public void setPromo(int promo) {
        this.promo = promo;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public ModelProduct(int id) {
        this.id = id;
    }

    /**
     * Differs from the next constructor only in the type of its seventh argument, Boolean status
     * versus String qty. A literal null there matches both and fails to compile without a cast.
     */
    public ModelProduct(int id, String model, String name, String category, String group, String group_product, Boolean status,Boolean selected) {
        this.id = id;
        this.model = model;
        this.name = name;
        this.category = category;
        this.group = group;
        this.group_product = group_product;
        this.status = status;
        this.selected = selected;
    }public ModelProduct(int id, String model, String name, String category, String group, String group_product,String qty,Boolean selected) {
        this.id = id;
        this.model = model;
        this.name = name;
        this.category = category;
        this.group = group;
        this.group_product = group_product;
        this.qty = qty;
        this.selected = selected;
    }

    /**
     * The only constructor that sets path, qty_all and promo. Passing null for path here replaces
     * the empty-string default.
     */
    public ModelProduct(int id, String model, String name, String category, String group, String group_product,String qty, String path,String qty_all,int statuscamera,int promo, Boolean status,Boolean selected) {
        this.id = id;
        this.model = model;
        this.name = name;
        this.category = category;
        this.group = group;
        this.group_product = group_product;
        this.qty = qty;
        this.path = path;
        this.qty_all = qty_all;
        this.statuscamera = statuscamera;
        this.promo = promo;
        this.status = status;
        this.selected = selected;
    }

    public ModelProduct(int id, String model, String name, String category, String group, String group_product,int statuscamera,Boolean selected) {
        this.id = id;
        this.model = model;
        this.name = name;
        this.category = category;
        this.group = group;
        this.group_product = group_product;
        this.selected = selected;
        this.statuscamera = statuscamera;
    }

    public ModelProduct(int id, String name, String group, String group_product,String qty) {
        this.id = id;
        this.name = name;
        this.group = group;
        this.group_product = group_product;
        this.qty = qty;
    }

    public ModelProduct(int id, String model, String name, String category,String group,String group_product) {
        this.id = id;
        this.model = model;
        this.name = name;
        this.category = category;
        this.group = group;
        this.group_product = group_product;
    }

    public ModelProduct(int id, String model, String name, String category,String group,String group_product,Boolean selected) {
        this.id = id;
        this.model = model;
        this.name = name;
        this.category = category;
        this.group = group;
        this.group_product = group_product;
        this.selected = selected;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Reads the same group_product field as getGroup_product; the two getter and setter pairs are
     * interchangeable.
     */
    public String getGroup_produk() {
        return group_product;
    }

    public void setGroup_produk(String group_produk) {
        this.group_product = group_produk;
    }

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getGroup_product() {
        return group_product;
    }

    public void setGroup_product(String group_product) {
        this.group_product = group_product;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public int getStatuscamera() {
        return statuscamera;
    }

    public void setStatuscamera(int statuscamera) {
        this.statuscamera = statuscamera;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getQty_all() {
        return qty_all;
    }

    public void setQty_all(String qty_all) {
        this.qty_all = qty_all;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(model);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeString(group);
        dest.writeString(group_product);
        dest.writeString(qty);
    }
}
