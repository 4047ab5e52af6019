/*
 * Top-level wrapper whose optional result element carries the lookup lists; getNationalityResult
 * returns null when that element is absent.
 */
package com.daltebex.model.getNationality;

import com.daltebex.model.BaseResponse;

import org.simpleframework.xml.Element;

public class NationalityResponse extends BaseResponse {

    @Element(name = "result", required = false)
    public NationalityResult nationalityResult;

    public NationalityResult getNationalityResult() {
        return nationalityResult;
    }
}
