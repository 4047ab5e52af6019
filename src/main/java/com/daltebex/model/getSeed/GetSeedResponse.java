/*
 * Maps an XML response whose optional result element carries a single seed string, alongside
 * whatever fields BaseResponse contributes.
 */
package com.daltebex.model.getSeed;

import com.daltebex.model.BaseResponse;
import com.daltebex.model.ValidationErrorResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

public class GetSeedResponse extends BaseResponse{
    /**
     * The initializer keeps getResult from returning null; if result is absent, seed inside it
     * stays null.
     */
    @Element(name = "result", required = false)
    public SeedResult seedResult = new SeedResult();


    public SeedResult getResult() {
        return seedResult;
    }

    @Root(name = "result", strict = false)
    public static class SeedResult extends ValidationErrorResponse {

        @Element(name = "seed", required = false)
        public String seed;

        public String getSeed() {
            return seed;
        }

    }
}
