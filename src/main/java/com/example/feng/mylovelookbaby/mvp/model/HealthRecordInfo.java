/*
 * An empty Serializable type with no fields, so its instances carry no data.
 */
package com.example.feng.mylovelookbaby.mvp.model;

import java.io.Serializable;

public class HealthRecordInfo implements Serializable {
}
