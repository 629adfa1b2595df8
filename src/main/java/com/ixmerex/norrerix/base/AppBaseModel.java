/*
 * Fixes the base model's generic parameter to ApiService for the app's models.
 */
package com.ixmerex.norrerix.base;

import com.norrerix.ixmerex.baselib.base.BaseModel;
import com.ixmerex.norrerix.net.ApiService;

public class AppBaseModel extends BaseModel<ApiService> {

}
