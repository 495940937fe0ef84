/*
 * Holds, as one shared instance, the pet profile being created or edited across several screens.
 * Alongside it are the edit mode, a step count and the dog and cat breed lists. init resets all of
 * this and must run before the breed lookups, which otherwise meet null lists. Screens fill the
 * held PetDetailsModel through the setters and read it back with getPetModel. setPetDetailsModel
 * loads an existing pet by copying its fields and resolving its breed through updateBreedModel,
 * and resetPetEditStatus drops the draft.
 */
package com.mz.smartpaw.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mz.smartpaw.models.BreedModel;
import com.mz.smartpaw.models.PetDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class InfoEditUtil {

    private static final String TAG = InfoEditUtil.class.getSimpleName();

    /**
     * Holder class: the JVM builds instance once, when Singleton is first initialized on the first
     * getInstance call.
     */
    private static class Singleton {
        final static InfoEditUtil instance =
                new InfoEditUtil();
    }

    public static InfoEditUtil getInstance() {
        return Singleton.instance;
    }

    /**
     * Edit types: TYPE_CREATE (10) means creating a pet, TYPE_EDIT (11) editing one, and
     * TYPE_EDIT_FINISH (12) is the idle state set by init and resetPetEditStatus.
     */
    private int petEditType = PetDetailsModel.TYPE_CREATE;

    private PetDetailsModel petDetailsModel = new PetDetailsModel();

    /**
     * Count that getStep returns outside edit mode. init sets it to 10, and in create mode
     * setPetType changes it to 9 for cats or 10 otherwise.
     */
    int step;

    /**
     * Breed catalogues searched by updateBreedModel and getVname. They stay null until init
     * replaces them with empty lists.
     */
    ArrayList<BreedModel> dogBreedModels;
    ArrayList<BreedModel> catBreedModels;

    Context context;

    public void init(Context context) {
        ARouter.getInstance().inject(this);
        this.context = context;
        petDetailsModel = new PetDetailsModel();
        // TYPE_EDIT_FINISH makes both isCreatePet and isEditPet false until setPetEditType is
        // called.
        petEditType = PetDetailsModel.TYPE_EDIT_FINISH;
        step = 10;

        dogBreedModels = new ArrayList<>();
        catBreedModels = new ArrayList<>();

    }

    /**
     * Resolves petDetailsModel.breedModel from the vid and vname already on the model. Dogs match
     * by vid first, then by name; if neither matches and no breed is set, they fall back to the
     * first dog breed. Every type other than TYPE_DOG searches the cat list, where a miss leaves
     * breedModel unchanged. A list entry with a null vname throws NullPointerException in the name
     * pass.
     */
    public void updateBreedModel() {
        int i = 0;
        if (petDetailsModel.type == PetDetailsModel.TYPE_DOG) {
            for (i = 0; i < dogBreedModels.size(); i++) {//优先通过id查找
                if (dogBreedModels.get(i).vid == petDetailsModel.vid) {
                    Log.i("xym_test", "find breed by id:" + petDetailsModel.vid + " breed:" + String.valueOf(dogBreedModels.get(i)));
                    petDetailsModel.breedModel = dogBreedModels.get(i);
                    return;
                }
            }

            for (i = 0; i < dogBreedModels.size(); i++) {//通过名称查找
                if (dogBreedModels.get(i).vname.equals(petDetailsModel.vname)) {
                    Log.i("xym_test", "find breed by name:" + petDetailsModel.vname + " breed:" + String.valueOf(dogBreedModels.get(i)));
                    petDetailsModel.breedModel = dogBreedModels.get(i);
                    return;
                }
            }

            // A breed set earlier is kept even though it matched neither vid nor name. For
            // example, a dog loaded with an unknown vid keeps its previous breedModel, and only
            // the error is logged.
            if (petDetailsModel.breedModel == null) {
                if (dogBreedModels.size() > 0) {
                    petDetailsModel.breedModel = dogBreedModels.get(0);
                }
                Log.e("xym_test", "can't find breed by name and id:" + petDetailsModel.vname + " id:" + petDetailsModel.vid);
            }

        } else {
            for (i = 0; i < catBreedModels.size(); i++) {
                if (catBreedModels.get(i).vid == petDetailsModel.vid) {
                    petDetailsModel.breedModel = catBreedModels.get(i);
                    return;
                }
            }
            for (i = 0; i < catBreedModels.size(); i++) {
                if (catBreedModels.get(i).vname.equals(petDetailsModel.vname)) {
                    petDetailsModel.breedModel = catBreedModels.get(i);
                    break;
                }
            }
        }
    }

    /**
     * Any type other than TYPE_CAT searches the dog list. An unknown vid gives an empty string,
     * not null.
     */
    public String getVname(int type, int vid) {
        if (type == PetDetailsModel.TYPE_CAT) {
            for (int i = 0; i < catBreedModels.size(); i++) {
                if (vid == catBreedModels.get(i).vid) {
                    return catBreedModels.get(i).vname;
                }
            }
        } else {
            for (int i = 0; i < dogBreedModels.size(); i++) {
                if (vid == dogBreedModels.get(i).vid) {
                    return dogBreedModels.get(i).vname;
                }
            }
        }
        return "";
    }

    public boolean isCreatePet() {
        return petEditType == PetDetailsModel.TYPE_CREATE;
    }

    public boolean isEditPet() {
        return petEditType == PetDetailsModel.TYPE_EDIT;
    }

    ////////////put|get|reset in petEditType /////////////

    public int getPetEditType() {
        return petEditType;
    }

    public void setPetEditType(int flag) {
        petEditType = flag;
    }

    /**
     * Replaces the model object, so a PetDetailsModel obtained earlier from getPetModel keeps the
     * old data and no longer follows this draft.
     */
    public void resetPetEditStatus() {
        this.petEditType = PetDetailsModel.TYPE_EDIT_FINISH;
        petDetailsModel = new PetDetailsModel();
    }

    /////////////////////put|get in petType////////////////////

    public void setPetType(int type) {
        petDetailsModel.type = type;
        // Step changes only in create mode, since in edit mode getStep derives its count without
        // this field.
        if (petEditType == PetDetailsModel.TYPE_CREATE) {
            if (type == PetDetailsModel.TYPE_CAT) {
                step = 9;
            } else {
                step = 10;
            }
        }
    }

    public int getPetType() {
        return petDetailsModel.type;
    }

    public void setPetIconPath(String path) {
        this.petDetailsModel.icon = path;
    }

    public String getPetIconPath() {
        return petDetailsModel.icon;
    }

    /////////////put|get of petName//////////////////////////

    public void setPetName(String name) {
        petDetailsModel.name = name;
    }

    public String getPetName() {
        return petDetailsModel.name;
    }

    /////////////put|get of petBreed//////////////////////////
    public void setBreedModel(BreedModel breedModel) {
        // Also copies the breed's vname and vid onto the model, so updateBreedModel and getVname
        // can find the breed again. A null breedModel throws at the vname read.
        petDetailsModel.breedModel = breedModel;

        setPetVname(breedModel.vname);
        setPetVid(breedModel.vid);
    }

    public BreedModel getBreedModel() {
        return petDetailsModel.breedModel;
    }

    /////////////put|get of petGender/////////////////////////
    public void setPetGender(int gender) {
        petDetailsModel.gender = gender;
    }

    public int getPetGender() {
        return petDetailsModel.gender;
    }

    public int getStep() {
        // In edit mode the count depends on pet type and editSource. A cat gives 2 when editSource
        // is EDIT_SOURCE_BREED and 3 otherwise, and any other type gives 3 or 4 in the same way.
        // Outside edit mode the stored step is returned.
        if (petEditType == PetDetailsModel.TYPE_EDIT) {//宠物编辑
            if (petDetailsModel.type == PetDetailsModel.TYPE_CAT) {//宠物为猫
                if (editSource != PetDetailsModel.EDIT_SOURCE_BREED) {
                    return 3;
                } else {
                    return 2;
                }
            } else {//宠物为狗
                if (editSource == PetDetailsModel.EDIT_SOURCE_BREED) {
                    return 3;
                } else {
                    return 4;
                }
            }
        } else {
            return step;
        }


    }

    public void setPetLocation(String location) {
        petDetailsModel.nation = location;
    }

    public String getPetLocation() {
        return petDetailsModel.nation;
    }

    /////////////////////put|get of petBirth//////////////////////

    public void setPetBirthday(long time) {
        petDetailsModel.birthday = time;
    }

    public long getPetBirthday() {
        return petDetailsModel.birthday;
    }

    /////////////put|get of petWeight////////////////
    public void setPetWeight(String weight) {
        petDetailsModel.weight = weight;
    }

    public void setPetHeight(String height) {
        petDetailsModel.height = height;
    }

    public String getPetWeight() {
        return petDetailsModel.weight;
    }

    public String getPetHeight() {
        return petDetailsModel.height;
    }

    /////////////put|get of petMark////////////////
    public void setPetSign(String content) {
        petDetailsModel.mark = content;
    }

    /////////////put|get of petLabels////////////////
    public void setPetLabels(String[] labels) {
        petDetailsModel.lids = labels;
    }

    public String[] getPetLabels() {
        return petDetailsModel.lids;
    }

    public String getPetSign() {
        return petDetailsModel.mark;
    }

    public PetDetailsModel getPetModel() {
        return petDetailsModel;
    }

    public void setPetVname(String vname) {
        this.petDetailsModel.vname = vname;
    }

    public void setPetVid(int vid) {
        this.petDetailsModel.vid = vid;
    }

    public String getPetVname() {
        return this.petDetailsModel.vname;
    }

    public int getPetVid() {
        return this.petDetailsModel.vid;
    }

    public void setPetDetailsModel(PetDetailsModel petDetailsModel) {

        // Copies fields into the held model instead of replacing it, so references taken from
        // getPetModel stay current. icon and breedModel are not copied; breedModel is then
        // resolved from the copied vid and vname.
        this.petDetailsModel.name = petDetailsModel.name;
        this.petDetailsModel.type = petDetailsModel.type;
        this.petDetailsModel.vname = petDetailsModel.vname;
        this.petDetailsModel.vid = petDetailsModel.vid;
        this.petDetailsModel.gender = petDetailsModel.gender;
        this.petDetailsModel.nation = petDetailsModel.nation;
        this.petDetailsModel.birthday = petDetailsModel.birthday;
        this.petDetailsModel.weight = petDetailsModel.weight;
        this.petDetailsModel.height = petDetailsModel.height;
        this.petDetailsModel.mark = petDetailsModel.mark;
        this.petDetailsModel.lids = petDetailsModel.lids;

        updateBreedModel();
    }

    /**
     * 宠物信息编辑界面来源
     */
    int editSource;

    public void setEditSource(int source) {
        this.editSource = source;
    }

    public int getEditSource() {
        return editSource;
    }

    private List<PetDetailsModel> mPetDetailsModels;

    /**
     * 判断昵称是否存在，空昵称视为已存在
     */
    public boolean isNameExist(String petName) {
        // Starting true makes a null or empty name count as taken without searching.
        boolean isExist = true;
        if (!TextUtils.isEmpty(petName)) {
            isExist = false;
            // For a non-empty name the result is true only if some model has exactly that name, so
            // a null or empty mPetDetailsModels gives false.
            if (mPetDetailsModels != null && !mPetDetailsModels.isEmpty()) {
                for (PetDetailsModel model : mPetDetailsModels) {
                    if (TextUtils.equals(model.name, petName)) {
                        isExist = true;
                        break;
                    }
                }
            }
        }
        return isExist;
    }
}
