/*
 * Gson model of one entry in a postal code lookup response. Each of the five keys Id, Type,
 * Description, Highlight and Text is read into a ModelIdResponse, so each value is reached as
 * getX().get_0().
 */
package com.daltebex.model.addressFromPostalCode;

import com.google.gson.annotations.SerializedName;

public class ResponseDataAddressFromPostalCode {

    /**
     * Gson leaves the field null when its key is missing, so calling get_0 through a getter needs
     * a null check first.
     */
    @SerializedName("Id")
    public ModelIdResponse Id;
    @SerializedName("Type")
    public ModelIdResponse Type;
    @SerializedName("Description")
    public ModelIdResponse Description;
    @SerializedName("Highlight")
    public ModelIdResponse Highlight;
    @SerializedName("Text")
    public ModelIdResponse Text;

    public ModelIdResponse getDescription() {
        return Description;
    }

    public ModelIdResponse getHighlight() {
        return Highlight;
    }

    public ModelIdResponse getId() {
        return Id;
    }

    public ModelIdResponse getText() {
        return Text;
    }

    public ModelIdResponse getType() {
        return Type;
    }

    /**
     * The setters assign to the upper-case fields, because the parameter names are lower case and
     * shadow nothing.
     */
    public void setDescription(ModelIdResponse description) {
        Description = description;
    }

    public void setHighlight(ModelIdResponse highlight) {
        Highlight = highlight;
    }

    public void setId(ModelIdResponse id) {
        Id = id;
    }

    public void setText(ModelIdResponse text) {
        Text = text;
    }

    public void setType(ModelIdResponse type) {
        Type = type;
    }
}
