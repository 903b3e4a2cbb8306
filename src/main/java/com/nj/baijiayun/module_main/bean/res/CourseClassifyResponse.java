/*
 * The envelope whose data is the list of course classifies.
 */
package com.nj.baijiayun.module_main.bean.res;

import com.nj.baijiayun.module_common.base.BaseResponse;
import com.nj.baijiayun.module_main.bean.CourseTypeBean;

import java.util.List;

public class CourseClassifyResponse extends BaseResponse<List<CourseTypeBean>> {
}
