/*
 * Network result that adds nothing to NetResultBaseModel's fields.
 */
package com.mz.smartpaw.models;

import com.mz.smartpaw.models.net.NetResultBaseModel;

public class ActivateModel extends NetResultBaseModel{
}
