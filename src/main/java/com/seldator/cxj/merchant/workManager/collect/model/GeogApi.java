/*
 * Declares the Retrofit endpoints for scenic areas and the geographic features inside them (points
 * and lines): querying, adding, updating and deleting them, plus deleting images. Every method
 * sends the caller's token in a "token" header and returns an RxJava Observable that performs the
 * POST only when it is subscribed. Form-encoded methods put their arguments in the request body,
 * either as named fields or as a map whose keys become field names. Multipart methods put their
 * scalar arguments in the URL query string and send only the file as a multipart part. The
 * presenters in this package wrap these calls with schedulers and pass the results on.
 */
package com.seldator.cxj.merchant.workManager.collect.model;

import com.seldator.cxj.merchant.workManager.collect.data.PointData;
import com.seldator.cxj.merchant.workManager.collect.data.PolylineData;
import com.seldator.cxj.merchant.workManager.collect.data.ResponseData;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicData;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicInformation;
import com.seldator.cxj.merchant.workManager.collect.data.ScenicMessageData;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface GeogApi {

    //根据景区查询地理
    @FormUrlEncoded
    @POST("/gis/geogInfo/getGeogByScenic")
    Observable<ScenicData> getGeogByScenic(@Header("token") String token, @FieldMap HashMap<String,Object> param);

    //删除地理
    @FormUrlEncoded
    @POST("/gis/geog/delGeog")
    Observable<ResponseData> deleteGeog(@Header("token") String token, @FieldMap HashMap<String,Object> param);

    //获取所有景区
    @FormUrlEncoded
    @POST("/gis/scenic/getAllScenic")
    Observable<ScenicInformation> getAllScenic(@Header("token") String token,@FieldMap HashMap<String,Object> param);

    //根据id获取景区
    @FormUrlEncoded
    @POST("/gis/scenic/getScenicById")
    Observable<ScenicMessageData> getScenicById(@Header("token") String token,@Field("id") int id);

    //删除景区
    @FormUrlEncoded
    @POST("/gis/scenic/delScenic")
    Observable<ResponseData> deleteScenic(@Header("token") String token,@Field("scenicId") int scenicId);

    //删除图片
    @FormUrlEncoded
    @POST("/gis/geog/delImage")
    Observable<ResponseData> deleteImage(@Header("token") String token,@FieldMap HashMap<String,Object> param);
    //根据Id查询点
    @FormUrlEncoded
    @POST("/gis/geogInfo/getPointById")
    Observable<PointData> getPointById(@Header("token") String token,@FieldMap HashMap<String,Object> param);

    //添加线
    @FormUrlEncoded
    @POST("/gis/geog/addLine")
    Observable<ResponseData> addLineMap(@Header("token") String token,@FieldMap HashMap<String,Object> param);

    //添加线
    @FormUrlEncoded
    @POST("/gis/geog/addLine")
    Observable<ResponseData> addLine(@Header("token") String token,@Field("scenicId") int scenicId,
                              @Field("name") String name,@Field("lineGeom") String lineGeom);
    //修改多线
    @Multipart
    @POST("/gis/geog/updateLine")
    Observable<ResponseData> updateLine(@Header("token") String token,@Query("id") int id,
                                 @Query("name") String name,@Query("describe") String describe,
                                 @Query("lineGeom") String lineGeom, @Part("file") RequestBody file
    );
    //线插入点
    @FormUrlEncoded
    @POST("/gis/geog/insertLinePoint")
    Observable<ResponseData> insertLinePoint(@Header("token") String token,@FieldMap HashMap<String,Object> param);

    //修改景区
    @Multipart
    @POST("/gis/scenic/updateScenic")
    Observable<ResponseData> updateScenic(@Header("token") String token,@Query("id") int id,
                               @Query("name") String name, @Part("file") RequestBody file
    );

    //添加点
    @Multipart
    @POST("gis/geog/addPoint")
    Observable<ResponseData> addPoint(@Header("token") String token,@Query("scenicId") int scenicId,
                               @Query("name") String name,@Query("describe") String describe,
                               @Query("pointGeom") String pointGeom,@Query("type") int type,@Part("file") RequestBody file
    );

    //修改点
    @Multipart
    @POST("/gis/geog/updatePoint")
    Observable<ResponseData> updatePoint(@Header("token") String token,@Query("id") int id,
                                 @Query("name") String name,@Query("describe") String describe,
                                  @Query("type") int type,
                                 @Query("pointGeom") String pointGeom, @Part("file") RequestBody file
    );

    //获得一条线
    @FormUrlEncoded
    @POST("/gis/geogInfo/getLineById")
    Observable<PolylineData> getLineById(@Header("token") String token,@Field("id") int id);

    //添加景区
    @Multipart
    @POST("/gis/scenic/addScenic")
    Observable<ResponseData> addScenic(@Header("token") String token, @Query("createBy") int createBy,
                                @Query("name") String name, @Part("file") RequestBody file
    );
}
