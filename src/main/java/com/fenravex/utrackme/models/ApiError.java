/*
 * Gson error body holding message, error, and a map from each field name to its error messages,
 * where absent keys stay null.
 */
package com.fenravex.utrackme.models;

import java.util.List;
import java.util.Map;

public class ApiError {
    private String message;
    private String error;
    Map<String, List<String>> errors;

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public Map<String, List<String>> getErrors() {
        return errors;
    }
}
