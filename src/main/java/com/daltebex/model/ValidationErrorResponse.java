/*
 * Maps an XML errors reply in which an errors element holds repeated error entries, each with a
 * field name and one or more messages. getErrorMessageList flattens all of the messages, in entry
 * order, into a single list.
 */
package com.daltebex.model;

import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "errors", strict = false)
public class ValidationErrorResponse {
    /**
     * Starts as a new Errors object rather than null.
     */
    @Element(name = "errors", required = false)
    Errors errors=new Errors();

    public Errors getError() {
        return errors;
    }

    @Root(name = "errors", strict = false)
    public static class Errors{
        /**
         * Has no default, so it stays null until error entries are read; getErrorMessageList
         * guards for that case.
         */
        @ElementList(entry = "error", inline = true, required = false, type = Error.class)
        ArrayList<Error> errors;


        public ArrayList<Error> getErrorList() {
            return errors;
        }


        @Root(name = "error", strict = false)
        public static class Error {
            @Element(name = "field", required = false)
            String field;
            @ElementList(entry = "message", inline = true, required = false, name = "message")
            ArrayList<String> message=new ArrayList<>();

            public String getField() {
                return field;
            }

            public ArrayList<String> getMessage() {
                return message;
            }
        }

        /**
         * For example, entries [field a: m1, m2] and [field b: m3] give [m1, m2, m3]; a null entry
         * list gives an empty result.
         */
        public ArrayList<String> getErrorMessageList(){
            ArrayList<String> errorMessageList=new ArrayList<>();
            if(errors!=null){
               for(Error error:errors){
                   for(String errorMessage:error.getMessage()){
                       errorMessageList.add(errorMessage);
                   }
                }
            }
            return errorMessageList;
        }
    }


}
