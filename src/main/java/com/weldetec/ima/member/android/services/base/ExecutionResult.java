/*
 * Carries the outcome of a service call: a typed value, an error message, a response status and an
 * exception. The value, message and status setters return the same instance, so failure results
 * can be built in one chained expression.
 */
package com.weldetec.ima.member.android.services.base;

import com.weldetec.ima.member.types.Enums;

public class ExecutionResult<T> {
    public String getErrorMessage() {
        return ErrorMessage;
    }

    public Exception getException() {
        return exception;
    }

    public Enums.ResponseEnum getStatus() {
        return Status;
    }

    public T getValue() {
        return Value;
    }

    public ExecutionResult<T> setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
        return this;
    }

    /**
     * Returns void, so unlike the other setters it cannot be chained.
     */
    public void setException(Exception exception) {
        this.exception = exception;
    }

    public ExecutionResult<T> setStatus(Enums.ResponseEnum status) {
        Status = status;
        return this;
    }

    public ExecutionResult<T> setValue(T value) {
        Value = value;
        return this;
    }

    private T Value;
    private String ErrorMessage;
    private Enums.ResponseEnum Status;
    private Exception exception;
}
