/*
 * Uploads a custom food's photo and saves the food with its nutrients, both through the diet
 * service. uploadFile sends the picture as a multipart request tagged with the product file type,
 * and hands the stored file to the view. addCustomizeFood posts the fields as a JSON body. Both
 * calls use DietSubscriber, which closes the loading dialog and passes the result on only while
 * the view is attached.
 */
package app.presenter;

import com.ixrivio.kitchen.api.bean.FileBean;
import com.ixrivio.kitchen.api.bean.FileTypeEnum;
import com.ixrivio.kitchen.util.NetUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.contract.CustomizeFoodContract;
import app.network.service.DietService;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 自定义食物: its photo upload and saving it for the user.
 */
public class CustomizeFoodPresenter extends BasePresenter<CustomizeFoodContract.CustomizeFoodView, CustomizeFoodContract.Model> {

    @Override
    public CustomizeFoodContract.Model createModel() {
        return new DietService();
    }

    public void uploadFile(String filePath) {
        if (!NetUtil.isNet()) {
            showNetError();
            return;
        }
        showLoading();
        File file = new File(filePath);
        // OkHttp reads the file when the request body is written, not here. The part is named
        // "file" and keeps the file's own name.
        RequestBody fileBody = RequestBody.create(MediaType.get("application/octet-stream"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        // The file type travels as its own form part beside the file part.
        RequestBody typeBody = RequestBody.create(MediaType.get("multipart/form-data"), FileTypeEnum.PRODUCT);
        // The lambda runs only after DietSubscriber has checked that the view is still attached.
        model.uploadFile(typeBody, part, new DietSubscriber<FileBean>(this, bean -> getView().onFileUploaded(bean)));
    }

    /**
     * unitType: 1 the energy is in kcal, 2 in kJ.
     */
    public void addCustomizeFood(String name, double count, double calories, int unitType, double carbohydrate,
                                 String unit, double fat, double protein, String imageUrl) {
        // The keys are the server's field names: count is sent as weight and calories as calory.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("weight", count);
        map.put("calory", calories);
        map.put("unitType", unitType);
        map.put("carbohydrate", carbohydrate);
        map.put("unit", unit);
        map.put("fat", fat);
        map.put("protein", protein);
        map.put("imageUrl", imageUrl);
        showLoading();
        model.addCustomFood(buildJsonBody(map), new DietSubscriber<Boolean>(this, ok -> getView().onSaveFinished(ok)));
    }
}
