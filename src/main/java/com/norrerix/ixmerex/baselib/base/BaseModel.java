/*
 * Base for models holding an API service of type T, set through setService.
 */
package com.norrerix.ixmerex.baselib.base;

/**
 * @Description base Model
 */
public abstract class BaseModel<T> {
    public T apiService;

    public void setService(T service) {
        this.apiService = service;
    }


}
