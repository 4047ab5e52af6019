/*
 * Gson model of one postal code lookup entry. Its Id, Type, Description, Highlight and Text keys
 * each map to a wrapper object that holds a string under key 0. The fields are public, so they can
 * be reached directly as well as through the getters and setters.
 */
package com.daltebex.model.addressFromPostalCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {
    @SerializedName("Id")
    @Expose
    public Id id;
    @SerializedName("Type")
    @Expose
    public Type type;
    @SerializedName("Description")
    @Expose
    public Description description;
    @SerializedName("Highlight")
    @Expose
    public Highlight highlight;
    @SerializedName("Text")
    @Expose
    public Text text;

    public Description getDescription() {
        return description;
    }

    public Highlight getHighlight() {
        return highlight;
    }

    public Id getId() {
        return id;
    }

    public Text getText() {
        return text;
    }

    public Type getType() {
        return type;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setHighlight(Highlight highlight) {
        this.highlight = highlight;
    }

    public void setId(Id id) {
        this.id = id;
    }

    public void setText(Text text) {
        this.text = text;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
