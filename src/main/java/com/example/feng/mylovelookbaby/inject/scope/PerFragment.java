package com.example.feng.mylovelookbaby.inject.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scoping annotation to permit restricting the lifecyle of bindings to the
 * Fragment scope.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)//注解存活时间
public @interface PerFragment {
}
