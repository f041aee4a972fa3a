package com.module.common.view.translate.data;

import java.util.ArrayList;

// 페브릭 텍스트 데이터 모델입니다.
public class FBContens {
    FBBackgroundImage backgroundImage;
    ArrayList<FBObjects> objects = new ArrayList<>();
    String background;

    public FBContens() {
    }

    public String getBackground() {
        return background;
    }

    public FBBackgroundImage getBackgroundImage() {
        return backgroundImage;
    }

    public ArrayList<FBObjects> getObjects() {
        return objects;
    }

    // 빈 텍스트 목록과 주어진 배경이미지 정보로 생성한다
    public FBContens(String src, int width, int height) {
        this.background = "";
        // Only this constructor creates backgroundImage. After the no-arg constructor it is null,
        // and setBackgroundImageInfo then throws NullPointerException.
        this.backgroundImage = new FBBackgroundImage(src, width, height);
        // 텍스트뷰 모델을 담은 arrayList이다. 빈 데이터로 채워 놓는다
        this.objects = new ArrayList<>();
    }

    // 백그라운드 이미지 제외 단순 텍스트뷰 리스트
    public void setObjects(ArrayList<FBObjects> objects) {
        // The caller's list is stored itself, not copied, and null is accepted as is.
        this.objects = objects;
    }

    // 배경이미지 정보 변경
    public void setBackgroundImageInfo(String src, int width, int height) {
        backgroundImage.setImage(src, width, height);
    }
}
