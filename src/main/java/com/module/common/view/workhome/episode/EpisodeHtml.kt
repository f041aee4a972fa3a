/*
 * Supplies HTML pages that show episode images: one builder that splices image sources and heights
 * into a page, and three fixed pages that get their data from a script object named
 * ComicsApplication and report back to it. The fixed pages differ in layout. One shows a single
 * image whose source is swapped through refreshImage. One is a vertical strip that loads the first
 * image, then appends the rest, with a tap to retry failed images. One reserves each image's
 * height up front and appends banners after the last image settles. Every page loads jQuery from
 * the app's assets before its own script runs.
 */
package com.module.common.view.workhome.episode

/**
 * Holds no state of its own; all content lives in the companion object, so callers use the members
 * without creating an instance.
 */
class EpisodeHtml {


    /**
     * Three of the four pages are const strings, fixed at compile time. Only buildImageListHtml
     * takes inputs. Inside these raw strings, a bare `$(` reaches the page unchanged, because `(`
     * cannot start a Kotlin template. `${'$'}` writes a literal dollar sign. Any `$name` added to
     * the const pages would be read as a Kotlin template and must be a constant to compile.
     */
    companion object {
        /**
         * 이미지 목록을 box 에 붙이는 HTML 을 만든다. 첫 이미지 로드 후 나머지를 한번에 붙인다.
         */
        fun buildImageListHtml(viewWidth: String, imgs_heigh: String, imgs: String): String {
            // Splices the three arguments straight into the script as JavaScript source, with no
            // quoting. imgs and imgs_heigh land inside `[...]`, so each must be a comma-separated
            // list of JS literals. For example, imgs = "'a.jpg','b.jpg'" and imgs_heigh =
            // "900,1200" give two entries. viewWidth becomes a bare JS expression. The ready
            // handler appends image 0 with a load handler. When it loads, loadComplete raises pos
            // from 0 to 1, so the else branch runs and appends every remaining image in one loop
            // without load handlers. With three images, image 0 loads first, then images 1 and 2
            // are appended together.
            return """
                <HTML>
                    <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no" />
                    <HEAD>
                    </HEAD>
                    <style type="text/css">
                      body {
                        margin: 0px;
                        padding: 0px;
                      }
                      img{
                        width: device-width;margin: 0px;padding: 0px;
                      }
                      .box{
                        margin: 0px;
                        padding: 0px;
                      }
                      hr { border-top:1px solid #9C9C9C; border-bottom:1px solid #F6F6F6; }hr { border-top:1px solid #9C9C9C; border-bottom:1px solid #F6F6F6; }
                      ;  </style>
                    <script src="file:///android_asset/js/jquery-3.4.1.min.js">
                    </script>
                    <script>
                    
                        var pos = 0;
                        var imgs =[$imgs];
                        var imgs_heigh = [$imgs_heigh];
                        var viewWidth = $viewWidth;
                        $(document).ready(function() {
                            $(".box").append($("<img/>").attr("src", imgs[pos]).attr("width", viewWidth).attr("height", imgs_heigh[pos]))
                                .find("img")
                                .on('load',(function(){
                                        loadComplete()
                                    }
                                ))
                        });
                        function loadComplete(){
                            pos = pos +1;
                            if(pos < imgs.length ){
                                if(pos < 1)
                                    $(".box").append($("<img/>").attr("src", imgs[pos]).attr("width", viewWidth).attr("height", imgs_heigh[pos]))
                                        .find("img")
                                        .on('load',(function(){
                                            loadComplete()
                                        }));
                                else{
                                    for(var i=pos ; i < imgs.length ; i++){
                                        $(".box").append($("<img/>").attr("src", imgs[i]).attr("width", viewWidth).attr("height", imgs_heigh[i])).find("img");
                                    }
                                }
                            }
                        }
                    </script>
                    <BODY>
                    <div class="box">
                    </div>
                    </BODY>
                </HTML>

            """
        }

        /**
         * Single-page viewer. On document ready it calls ComicsApplication.initNativeCreateView(),
         * and nothing else loads until refreshImage(path, index) is called. The first call creates
         * #img inside #imgFrame and binds the load and error handlers once. Later calls only
         * change src, and the same handlers fire again. pageIndex is global, so loadComplete
         * reports the index from the most recent refreshImage call. A failed load sets the refresh
         * image as src. That image's own load event then hits the equality check and calls
         * ComicsApplication.loadError() instead of loadComplete. A tap runs setImage with the
         * failed path, which restores src and unbinds the click. String.format replaces each {i}
         * with argument i+1, so String.format("#{0}", "img3") gives "#img3".
         */
        const val singleImagePageHtml = """
           <HTML>
<meta name="viewport" content="width=device-width,height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no" />
<HEAD>
</HEAD>
<style type="text/css">
                body {
                    margin: 0px;
                    padding: 0px;
                }
                #img{
                    width: 100%;height: auto;
                }
</style>
<body>
<div id="imgFrame"></div>
</body>
<script src="file:///android_asset/js/jquery-3.4.1.min.js"></script>
<script>
    /// 이미지 태그명
    var tag = "#img";
    /// 리플레쉬 이미지
    var refreshImagePath = 'file:///android_asset/episode/refresh_720_1100.png';
    /// 이미지 인덱스
    var pageIndex;

    $(document).ready(function() {
        //번역도구 초기화 web->native
        ComicsApplication.initNativeCreateView();
    });

    // 이전 다음 페이지 이미지 갱신
    function refreshImage(path, index) {
        try{
            pageIndex = index;
            if($(tag).length){
                $(tag).attr('src', path);
            }
            else{
                $("#imgFrame").append(${'$'}("<img/>").attr("id", "img").attr("src", path)).find(tag).on('load',(function(){
                    console.log($(tag).attr('src'));
                    if (${'$'}(tag).attr('src') === refreshImagePath) {
                        ComicsApplication.loadError();
                    } else {
                        loadComplete(${'$'}(tag).attr('src'));
                    }
              })).on('error',(function(){
                    loadError(${'$'}(tag).attr('src'));
              }))
            }
        }
        catch (e) {
            console.log(e);
        }
    }

    /**
     * 이미지 로드 성공시 callback
     * @param imagePath : 이미지 imagePath
     */
    function loadComplete(imagePath) {
        console.log("loadComplete");
        console.log("imagePath : " + imagePath);
        console.log("pageIndex: " + pageIndex);
        ComicsApplication.loadComplete(imagePath, pageIndex);
    }


    /**
     * 이미지 로드 실패시 callback
     * @param imagePath
     */
    function loadError(imagePath) {
        console.log("loadError");
        console.log("path: " + imagePath);

        ${'$'}(tag).attr('src', refreshImagePath);
        ${'$'}(tag).off("click").on("click", function () {
            setImage(imagePath);
        });
    }

    /**
     * 실패 이미지 다시 로드
     */
    function setImage(imagePath) {
        try {
            console.log("errorImageData: " + imagePath);
            ${'$'}(tag).attr('src', imagePath);
            ${'$'}(tag).attr("onclick", "").unbind("click");
        } catch (e) {
            console.log(e);
        }
    }

    /**
     * String format 처리 함수
     */
    String.format = function() {
        var s = arguments[0];
        for (var i = 0; i < arguments.length - 1; i++) {
            var reg = new RegExp("\\{" + i + "\\}", "gm");
            s = s.replace(reg, arguments[i + 1]);
        }

        return s;
    }


</script>
</HTML>
        """

        /**
         * Strip viewer. The ready handler pulls the image list (entries need .path) and the bottom
         * margin from ComicsApplication. A banner list that fails to parse leaves bannerInfo
         * undefined; the banner loop then throws inside its try and no banners are added.
         * loadImage(0) appends #img0 and reports firstImageLoad. Once img0 loads or fails,
         * nextImage raises pos to 1, appends images 1..n-1 at once through loadImageloop, then
         * adds the banners, and sets isNextImageLoad so later calls return early. An empty list
         * makes imgArray[0].path throw before loadImage's try, so nothing is appended. Each banner
         * is followed by a spacer div: 0px high, or bottomMargin px after the last banner.
         */
        const val webtoonPageHtml = """
            <!DOCTYPE html>
<html lang="en">
<meta name="viewport" content="width=device-width,height=device-height, initial-scale=1.0, maximum-scale=4.0, user-scalable=yes" />
<HEAD>
</HEAD>

<style type="text/css">
    body {
        margin: 0;
        padding: 0;
    }
    img{
        /*
        흑백 처리
         -webkit-filter: grayscale(100%);
        filter: grayscale(100%);
        */
        width: 100%;
        height: auto;
        display: block;
    }
</style>

<body>
<div id="imgFrame"></div>
</body>
<script src="file:///android_asset/js/jquery-3.4.1.min.js"></script>
<script>

    /// 에피소드이미지 array 인덱스
    var pos = 0;
    /// 에피소드 이미지 array
    var imgArray;
    /// 베너 이미지 정보(bList )
    var bannerInfo;
    /// 베너 마지막 이미지의 마진
    var bottomMargin = 0;
    /// 다음 이미지태그를 생성 했는지 여부
    var isNextImageLoad = false;
    /// 리플레쉬 이미지
    var refreshImagePath = 'file:///android_asset/episode/refresh_720_1100.png';

    /// 이미지로드 실패정보 class
    function ErrorImageData(tagId,imageUri){
        this.tagId = tagId;
        this.imageUri = imageUri;
    }

    /// 이미지 로드 실패시 저장 Array
    var errorImageArray = Array();



    $(document).ready(function() {
        // 에피소드 이미지 리스트
        imgArray = JSON.parse(ComicsApplication.CallEpisodeImageList());
        // 에피소드 배너 리스트
        try {
            bannerInfo = JSON.parse(ComicsApplication.CallEpisodeBannerImageList());
        } catch (e) {}
        // 에피소드뷰 하단 바의 세로 pixels
        bottomMargin = ComicsApplication.CallEpisodeBottomLine();
        // 에피소드 이미지 로드
        loadImage(pos);
    });

    /**
     * 베너 이미지의 Tag 를 만들어준다.
     */
    function getBannerTag(path,index) {
        return ${'$'}("<img/>").attr("src", path).attr("onclick", "moveImagelink(" + index + ")");
    }

    /*
     * 베너이미지 클릭시 처리
     * @param index : 베너 인덱스
     */
    function moveImagelink(index) {
        var info = bannerInfo[index];
        console.log(JSON.stringify(bannerInfo[index]));
        ComicsApplication.moveImageLink(info["kind"], info["link"], info["content"]);
    }

    /*
     * 베너 하단 여백 테그를 만들어준다.
     * @param isEnd : 마지막 라인인지 여부
     */
    function getLineTag(isEnd) {

        if(isEnd){
            return "<div style=\"height: "+bottomMargin+"px;width: auto;background-color: white\"></div>";
        }


        return "<div style=\"height: 0px;width: auto;background-color: white\"></div>";

    }

    /**
     * String format 처리 함수
     */
    String.format = function() {
        var s = arguments[0];
        for (var i = 0; i < arguments.length - 1; i++) {
            var reg = new RegExp("\\{" + i + "\\}", "gm");
            s = s.replace(reg, arguments[i + 1]);
        }

        return s;
    }

    String.prototype.endsWith = function (suffix) {
        return (this.substr(this.length - suffix.length) === suffix);
    }

    String.prototype.startsWith = function(prefix) {
        return (this.substr(0, prefix.length) === prefix);
    }

    /**
     * 에피소드 다음 이미지 호출
     */
    function nextImage() {

        if(isNextImageLoad)
            return

        if(pos < imgArray.length){
            pos = pos + 1;
            if(pos < 1){
                loadImage(pos);
            }
            else{
                for(var i=pos ; i < imgArray.length ; i++){
                    loadImageloop(i);
                }

                console.log(bannerInfo);
                try {
                    for(var i=0 ; i < bannerInfo.length ; i++) {
                        var obj = bannerInfo[i];
                        var tag = getBannerTag(obj["thumbnail"],i);
                        ${'$'}("#imgFrame").append(tag);

                        if(i == (bannerInfo.length -1) ){
                            ${'$'}("#imgFrame").append(getLineTag(true));
                        }
                        else{
                            ${'$'}("#imgFrame").append(getLineTag(false));
                        }

                    }
                }
                catch (e) {
                    console.log(e.toString());
                }
                /// nextImage 재호출 방지를 위한 flag
                isNextImageLoad = true
            }

        }

    }

    /**
     * 에피소드 이미지 테그 추가 - 이미지를 1->2->3 ... 순으로 호출시 사용한다.
     * @param indexPos : 에피소드 이미지 array index
     */
    function loadImage(indexPos) {

        var tagId = 'img'+indexPos;
        var uri  = imgArray[indexPos].path;

        var findTag = String.format("#{0}",tagId);
        var tagString = String.format("<img id=\"{0}\" src=\"{1}\"/>",tagId,uri);

        console.log("findTag : " + findTag);
        console.log("tagString : " + tagString);
        try{

            if(indexPos === 0 ){
                ComicsApplication.firstImageLoad();
            }

            ${'$'}("#imgFrame").append(${'$'}("<img/>").attr("id", tagId).attr("src", uri))
                .find(findTag).on('load',(function(){

                    if(indexPos === 0 ){
                        ComicsApplication.firstImageLoadCompleate();
                    }

                    if(${'$'}(findTag).attr('src') != refreshImagePath){
                        loadComplete(tagId, indexPos);
                        nextImage();
                    }
                })
            ).on('error',(function(){
                    if(indexPos === 0 ){
                        ComicsApplication.firstImageLoadCompleate();
                    }
                    loadError(tagId,uri);
                    nextImage();
                }
            ))
        }
        catch (e) {
            if(indexPos === 0 ){
                ComicsApplication.firstImageLoadCompleate();
            }
            console.log(e);
        }
    }

    /**
     * 에피소드 이미지 테그 추가 - 이미지를 loop 로 일괄 로드할때 사용한다.
     * @param indexPos : 에피소드 이미지 array index
     */
    function loadImageloop(indexPos) {

        var tagId = 'img'+indexPos;
        var uri  = imgArray[indexPos].path;

        var findTag = String.format("#{0}",tagId);
        var tagString = String.format("<img id=\"{0}\" src=\"{1}\"/>",tagId,uri);

        console.log("findTag : " + findTag);
        console.log("tagString : " + tagString);
        try{
            ${'$'}("#imgFrame").append(${'$'}("<img/>").attr("id", tagId).attr("src", uri))
                .find(findTag).on('load',(function(){

                if(${'$'}(findTag).attr('src') != refreshImagePath){
                    loadComplete(tagId, indexPos);
                }

            })).on('error',(function(){
                loadError(tagId,uri);
            }));
        }
        catch (e) {
            console.log(e);
        }
    }

    /**
     * 이미지 로드 성공시 callback
     * @param tagId : 이미지 tag id
     * @param pos
     */
    function loadComplete(tagId, pos) {
        console.log("loadComplete");
        console.log("pos: " + pos);
        console.log("tagId : " + tagId);

        var findIndex = getFindIndex(errorImageArray, tagId);
        if(findIndex != -1){
            errorImageArray.remove(findIndex);
        }
        var lastPos = imgArray.length - 1;
        if (pos === lastPos) {
            // 마지막 이미지 로드가 성공된 경우
            ComicsApplication.loadComplete(true);
        }
    }

    /**
     * 이미지 로드 실패시 callback
     * @param tagId : 이미지 tag id
     */
    function loadError(tagId,uri) {
        console.log("loadError");
        console.log("tagId : " + tagId)
        var findIndex = getFindIndex(errorImageArray, tagId);
        if(findIndex == -1){
            var errImageData = new ErrorImageData(tagId,uri)
            errorImageArray.push(errImageData)
        }

        var findTag =  String.format("#{0}",tagId);

        var funString = "refreshImageArray()"
        console.log("funString : " + funString);
        ${'$'}(findTag).attr('src', refreshImagePath);
        ${'$'}(findTag).attr("onclick", funString).bind("click");
        // 이미지 로드가 실패된 경우
        ComicsApplication.loadComplete(false);
    }

    /**
     * 이미지로드에 실패한 이미지들에 대한 재요청
     */
    function refreshImageArray(){
        for(i=0 ; i<errorImageArray.length ; i++){
            var errData = errorImageArray[i]
            refreshImage(errData.tagId,errData.imageUri);
        }
    }

    /**
     * 실패한 이미지의 갱신시 호출됨. 각이미지 테그 별로 호출된다.
     * @param tagId : 이미지 tag id
     * @param uri : 이미지 uri
     */
    function refreshImage(tagId,uri) {
        var findTag = String.format("#{0}",tagId);
        var tagString = String.format("<img id=\"{0}\" src=\"{1}\"/>",tagId,uri);

        console.log("findTag : " + findTag);
        console.log("tagString : " + tagString);
        try{
            ${'$'}(findTag).attr('src',uri);
            ${'$'}(findTag).attr("onclick", "").unbind("click");
        }
        catch (e) {
            console.log(e);
        }
    }

    /**
     * 실패한 이미지 tagId를 통해 index 반환하는 메서드
     * @param array : 실패한 이미지 array
     * @param targetId : 이미지 tagId
     */
    function getFindIndex(array, targetId) {
        var pos;
        var found = array.some(function(item, index) {
            pos = index;
            return item.tagId === targetId
        });

        if (!found) {
            return -1;
        }

        return pos;
    }

    Array.prototype.remove = function(idx) {
        return (idx<0 || idx>this.length) ? this : this.splice(idx, 1);
    };


</script>

</html>
        """

        /**
         * Strip viewer that sizes images before they arrive. After the same data pulls as the
         * strip page, buildWebtoonImage walks imgArray in order. Every image except the last is
         * built by requestImage and appended at once, without waiting. Its id is its own path, so
         * ids depend on unique paths. Its height is set to h / w × window.innerWidth px until load
         * or error resets it to auto. For example, w=720, h=1100 and innerWidth=360 give 550px.
         * Index 0 gets fetchpriority high and the rest low. Index 0 also brackets the wait with
         * firstImageLoad and firstImageLoadCompleate.
         */
        const val webtoonLazyPageHtml = """
            <!DOCTYPE html>
<html lang="en">
<meta name="viewport"
      content="width=device-width,height=device-height, initial-scale=1.0, maximum-scale=4.0, user-scalable=yes"/>
<HEAD>
</HEAD>

<style type="text/css">
    body {
        margin: 0;
        padding: 0;
    }

    img {
        /*
        흑백 처리
         -webkit-filter: grayscale(100%);
        filter: grayscale(100%);
        */
        width: 100%;
        height: auto;
        display: block;
        vertical-align: bottom;
        margin-bottom: -0.5px;

    }


</style>

<body>
<div id="imgFrame"></div>
</body>
<script src="file:///android_asset/js/jquery-3.4.1.min.js"></script>
<script>

    /// 에피소드이미지 array 인덱스
    var pos = 0;
    /// 에피소드 이미지 array
    var imgArray;
    /// 베너 이미지 정보(bList )
    var bannerInfo;
    /// 베너 마지막 이미지의 마진
    var bottomMargin = 0;
    /// 다음 이미지태그를 생성 했는지 여부
    var isNextImageLoad = false;
    /// 리플레쉬 이미지
    var refreshImagePath = 'file:///android_asset/episode/refresh_720_1100.png';

    /// 이미지로드 실패정보 class
    function ErrorImageData(tagId, imageUri) {
        this.tagId = tagId;
        this.imageUri = imageUri;
    }

    /// 이미지 로드 실패시 저장 Array
    var errorImageArray = Array();


    // document.addEventListener("DOMContentLoaded", function(){
    //     // 에피소드 이미지 리스트
    //     imgArray = JSON.parse(ComicsApplication.CallEpisodeImageList());
    //     // 에피소드 배너 리스트
    //     try {
    //         bannerInfo = JSON.parse(ComicsApplication.CallEpisodeBannerImageList());
    //     } catch (e) {
    //     }
    //     // 에피소드뷰 하단 바의 세로 pixels
    //     bottomMargin = ComicsApplication.CallEpisodeBottomLine();
    //     // 에피소드 이미지 로드
    //     //loadImage(pos);
    //     buildWebtoonImage()
    //
    // });

    $(document).ready(function () {
        imgArray = JSON.parse(ComicsApplication.CallEpisodeImageList());
        // 에피소드 배너 리스트
        try {
            bannerInfo = JSON.parse(ComicsApplication.CallEpisodeBannerImageList());
        } catch (e) {
        }
        // 에피소드뷰 하단 바의 세로 pixels
        bottomMargin = ComicsApplication.CallEpisodeBottomLine();
        // 에피소드 이미지 로드
        //loadImage(pos);
        buildWebtoonImage()
    });

    // window.onload = () => {
    //     const observerOption = {
    //         root: null,
    //         // rootMargin: "0px 0px 30px 0px",
    //         // threshold: 0.2
    //         rootMargin: '0px 0px -10px 0px',
    //         threshold: 0.1
    //     }
    //     // IntersectionObserver 인스턴스 생성
    //     const io = new IntersectionObserver((entries, observer) => {
    //         entries.forEach(entry => {
    //             // entry.isIntersecting: 특정 요소가 뷰포트와 20%(threshold 0.2) 교차되었으면
    //             if (entry.isIntersecting) {
    //                 entry.target.src = entry.target.dataset.src
    //                 observer.unobserve(entry.target)    // entry.target에 대해 관찰 종료
    //             }
    //         })
    //     }, observerOption)
    //     // lazy-img 클래스 요소 순회
    //     const lazyImgs = document.querySelectorAll(".lazy-img")
    //     lazyImgs.forEach(el => {
    //         io.observe(el)  // el에 대하여 관측 시작
    //     })
    // }



    // $(document).ready(function () {
    //
    //
    // });

    const asyncRequestImage = (imageUrl) => {
        const myImage = new Image();
        myImage.src = imageUrl
        return new Promise((resolve, reject) => {
            myImage.onload = () => resolve(myImage)
            myImage.onerror = () => reject(imageUrl)
        })
    }
    const requestImage = (index,imageData, onError) => {
        const myImage = new Image();

        // myImage.setAttribute("data-src", imageData.path)
        // myImage.setAttribute("src", refreshImagePath)
        // myImage.className = "lazy-img"


        myImage.src = imageData.path


        myImage.onerror = () => {
            document.getElementById(imageData.path).style.height = "auto"
            if(index === 0){
                ComicsApplication.firstImageLoadCompleate();
            }
            onError(imageData.path)
        }
        myImage.onload = () => {
            document.getElementById(imageData.path).style.height = "auto"
            if(index === 0){
                ComicsApplication.firstImageLoadCompleate();
            }
        }
        myImage.id = imageData.path



        let rate = parseFloat(imageData.h)/ parseFloat(imageData.w) * window.innerWidth

        myImage.style.height = rate + 'px'; //imageData.contentHeight +'px'
        console.log('rate = ',rate)
        console.log('imageData.contentHeight = ',imageData.contentHeight)




        if(index === 0){
            myImage.setAttribute("fetchpriority","high")
        }else{
            myImage.setAttribute("fetchpriority","low")
        }




        return myImage
    }

    /**
     * lazy image 처리시 사용 한다.
     * @param index
     * @param imageData
     * @param onError
     * @returns {HTMLImageElement}
     */
    const lazyRequestImage = (index,imageData, onError) => {
        const myImage = new Image();

        myImage.setAttribute("data-src", imageData.path)
        myImage.setAttribute("src", refreshImagePath)
        myImage.className = "lazy-img"

        myImage.onerror = () => {
            document.getElementById(imageData.path).style.height = "auto"
            ComicsApplication.firstImageLoadCompleate();
            onError(imageData.path)
        }
        myImage.onload = () => {
            document.getElementById(imageData.path).style.height = "auto"
            if(index === 0){
                ComicsApplication.firstImageLoadCompleate();
            }
        }
        myImage.id = imageData.path

        if(index === 0){
            myImage.setAttribute("fetchpriority","high")
        }else{
            myImage.setAttribute("fetchpriority","low")
        }
        return myImage
    }


    const reTryImage = (errorImage, element) => {
        console.log('errorImage', errorImage)
        const tag = document.createElement('img')
        tag.src = refreshImagePath
        tag.onclick = () => {
            console.log('error image : ' + element.path)
            ComicsApplication.firstImageLoad();
            asyncRequestImage(element.path).then(image => {

                document.getElementById(errorImage).src = image.src
                // document.getElementById(errorImage).style.display = 'block'
                // document.getElementById(errorImage).style.width = '100%'
                // document.getElementById(errorImage).style.height = 'auto'
                document.getElementById(errorImage).onclick = null
            }).finally(()=>{
                ComicsApplication.firstImageLoadCompleate();
            })


        }
        tag.id = errorImage
        document.querySelector("#imgFrame").appendChild(tag)
    }

    // const buildWebtoonImage = async () => {
    //     console.log("loadImageEx ===>")
    //     console.log("imgArray = ", imgArray)
    //     const max = 0
    //     if (imgArray.length < max) {
    //         for (let i = 0; i < imgArray.length; i++) {
    //             if (i === 0) {
    //                 ComicsApplication.firstImageLoad();
    //             }
    //             let element = imgArray[i]
    //             console.log("element = ", element)
    //             await asyncRequestImage(element.path).then(imageData => {
    //                 document.querySelector("#imgFrame").append(imageData)
    //             }).catch(errorImage => {
    //                 reTryImage(errorImage, element);
    //             })
    //             if (i === 0) {
    //                 ComicsApplication.firstImageLoadCompleate();
    //             }
    //
    //         }
    //     } else {
    //         for (let i = 0; i < imgArray.length; i++) {
    //             let element = imgArray[i]
    //             console.log("element = ", element)
    //             if (i === 0) {
    //                 ComicsApplication.firstImageLoad();
    //             }
    //             if (i < max) {
    //
    //                 await asyncRequestImage(element.path ).then(imageData => {
    //                     document.querySelector("#imgFrame").append(imageData)
    //                 }).catch(errorImage => {
    //                     reTryImage(errorImage, element);
    //                 })
    //             } else {
    //                 if (i === (imgArray.length - 1)) {
    //                     // 마지막 이미지
    //                     await asyncRequestImage(element.path).then(imageData => {
    //                         document.querySelector("#imgFrame").append(imageData)
    //                     }).catch(errorImage => {
    //                         reTryImage(errorImage, element);
    //                     })
    //                 } else {
    //
    //                     const imageData = requestImage(i,element, (errImage) => {
    //                         document.getElementById(errImage).src = refreshImagePath
    //                         document.getElementById(errImage).onclick = () => {
    //                             console.log('error image : ' + element.path)
    //                             ComicsApplication.firstImageLoad();
    //                             asyncRequestImage(element.path).then(image => {
    //                                 document.getElementById(errImage).src = image.src
    //                                 document.getElementById(errImage).onclick = null
    //                             }).finally(()=>{
    //                                 ComicsApplication.firstImageLoadCompleate()
    //                             })
    //                         }
    //                     })
    //
    //                     document.querySelector("#imgFrame").append(imageData)
    //                 }
    //
    //             }
    //             if (i === 0 && max >0) {
    //                 ComicsApplication.firstImageLoadCompleate();
    //             }
    //         }
    //     }
    //     console.log("image load compleated!!!!")
    //     buildBanner()
    // }

    const buildWebtoonImage = async () => {
        console.log("loadImageEx ===>")
        console.log("imgArray = ", imgArray)
        console.log("window.innerWidth",window.innerWidth)
        console.log("window.innerHeight",window.innerHeight)

        console.log("parent.innerWidth",parent.innerWidth)
        console.log("window.innerHeight",parent.innerHeight)
        const max = 0
        for (let i = 0; i < imgArray.length; i++) {
            let element = imgArray[i]
            console.log("element = ", element)
            if (i === 0) {
                ComicsApplication.firstImageLoad();
            }
            if (i === (imgArray.length - 1)) {
                // 마지막 이미지
                await asyncRequestImage(element.path).then(imageData => {
                    document.querySelector("#imgFrame").append(imageData)
                   // $("#imgFrame").append(imageData)
                }).catch(errorImage => {
                    reTryImage(errorImage, element);
                }).finally(() => {
                    if(i === 0){
                        ComicsApplication.firstImageLoadCompleate();
                    }
                })
            } else {

                const imageData = requestImage(i,element, (errImage) => {
                    document.getElementById(errImage).src = refreshImagePath
                    document.getElementById(errImage).onclick = () => {
                        console.log('error image : ' + element.path)
                        ComicsApplication.firstImageLoad();
                        asyncRequestImage(element.path).then(image => {
                            document.getElementById(errImage).src = image.src
                            document.getElementById(errImage).onclick = null
                        }).finally(()=>{
                            ComicsApplication.firstImageLoadCompleate()
                        })
                    }
                })
                //$("#imgFrame").append(imageData)
                document.querySelector("#imgFrame").append(imageData)
            }
        }

        console.log("image load compleated!!!!")
        buildBanner()
    }

    const buildBanner = () => {
        console.log('buildBanner====>')
        console.log('buildBanner =', bannerInfo)
        for (let i = 0; i < bannerInfo.length; i++) {
            const bennerItem = bannerInfo[i];
            console.log('bennerItem = ', bennerItem)

            const tag = document.createElement('img')
            tag.src = bennerItem.thumbnail
            tag.onclick = () => {
                moveImagelink(i)
            }
            document.querySelector("#imgFrame").appendChild(tag)
            if (i === (bannerInfo.length - 1)) {
                const lineTag = document.createElement('div')
                lineTag.style.height = bottomMargin + 'px'
                lineTag.style.width = 'auto'
                lineTag.style.background = 'white'
                document.querySelector("#imgFrame").appendChild(lineTag)
            } else {
                const lineTag = document.createElement('div')
                lineTag.style.height = '0px'
                lineTag.style.width = 'auto'
                lineTag.style.background = 'white'
                document.querySelector("#imgFrame").appendChild(lineTag)
            }
        }
    }

    /* 베너이미지 클릭시 처리
    * @param index : 베너 인덱스
    */
    function moveImagelink(index) {
        var info = bannerInfo[index];
        console.log(JSON.stringify(bannerInfo[index]));
        ComicsApplication.moveImageLink(info["kind"], info["link"], info["content"]);
    }

    // /**
    //  * 베너 이미지의 Tag 를 만들어준다.
    //  */
    // function getBannerTag(path, index) {
    //     return "<img src=\'" + path + "\'" + " onclick=\"moveImagelink(" + index + ")" + "\"/>";
    // }
    //
    // /*
    //  * 베너이미지 클릭시 처리
    //  * @param index : 베너 인덱스
    //  */
    // function moveImagelink(index) {
    //     var info = bannerInfo[index];
    //     console.log(JSON.stringify(bannerInfo[index]));
    //     ComicsApplication.moveImageLink(info["kind"], info["link"], info["content"]);
    // }
    //
    // /*
    //  * 베너 하단 여백 테그를 만들어준다.
    //  * @param isEnd : 마지막 라인인지 여부
    //  */
    // function getLineTag(isEnd) {
    //
    //     if (isEnd) {
    //         return "<div style=\"height: " + bottomMargin + "px;width: auto;background-color: white\"></div>";
    //     }
    //
    //
    //     return "<div style=\"height: 0px;width: auto;background-color: white\"></div>";
    //
    // }
    //
    // /**
    //  * String format 처리 함수
    //  */
    // String.format = function () {
    //     var s = arguments[0];
    //     for (var i = 0; i < arguments.length - 1; i++) {
    //         var reg = new RegExp("\\{" + i + "\\}", "gm");
    //         s = s.replace(reg, arguments[i + 1]);
    //     }
    //
    //     return s;
    // }
    //
    // String.prototype.endsWith = function (suffix) {
    //     return (this.substr(this.length - suffix.length) === suffix);
    // }
    //
    // String.prototype.startsWith = function (prefix) {
    //     return (this.substr(0, prefix.length) === prefix);
    // }
    //
    // /**
    //  * 에피소드 다음 이미지 호출
    //  */
    // function nextImage() {
    //
    //     if (isNextImageLoad)
    //         return
    //
    //     if (pos < imgArray.length - 1) {
    //         pos = pos + 1;
    //         if (pos < 1) {
    //             loadImage(pos);
    //         } else {
    //             for (var i = pos; i < imgArray.length; i++) {
    //                 loadImageloop(i);
    //             }
    //
    //             console.log(bannerInfo);
    //             try {
    //                 for (var i = 0; i < bannerInfo.length; i++) {
    //                     var obj = bannerInfo[i];
    //                     var tag = getBannerTag(obj["thumbnail"], i);
    //                     $("#imgFrame").append(tag);
    //
    //                     if (i == (bannerInfo.length - 1)) {
    //                         $("#imgFrame").append(getLineTag(true));
    //                     } else {
    //                         $("#imgFrame").append(getLineTag(false));
    //                     }
    //
    //                 }
    //             } catch (e) {
    //                 console.log(e.toString());
    //             }
    //             /// nextImage 재호출 방지를 위한 flag
    //             isNextImageLoad = true
    //         }
    //
    //     }
    //
    // }
    //
    // /**
    //  * 에피소드 이미지 테그 추가 - 이미지를 1->2->3 ... 순으로 호출시 사용한다.
    //  * @param indexPos : 에피소드 이미지 array index
    //  */
    // function loadImage(indexPos) {
    //
    //     var tagId = 'img' + indexPos;
    //     var uri = imgArray[indexPos].path;
    //
    //     var findTag = String.format("#{0}", tagId);
    //     var tagString = String.format("<img id=\"{0}\" src=\"{1}\"/>", tagId, uri);
    //
    //     console.log("findTag : " + findTag);
    //     console.log("tagString : " + tagString);
    //     try {
    //
    //         if (indexPos === 0) {
    //             ComicsApplication.firstImageLoad();
    //         }
    //
    //         $("#imgFrame").append(tagString)
    //             .find(findTag).on('load', (function () {
    //
    //                 if (indexPos === 0) {
    //                     ComicsApplication.firstImageLoadCompleate();
    //                 }
    //
    //                 if ($(findTag).attr('src') != refreshImagePath) {
    //                     loadComplete(tagId, indexPos);
    //                     nextImage();
    //                 }
    //             })
    //         ).on('error', (function () {
    //                 if (indexPos === 0) {
    //                     ComicsApplication.firstImageLoadCompleate();
    //                 }
    //                 loadError(tagId, uri);
    //                 nextImage();
    //             }
    //         ))
    //     } catch (e) {
    //         if (indexPos === 0) {
    //             ComicsApplication.firstImageLoadCompleate();
    //         }
    //         console.log(e);
    //     }
    // }
    //
    // /**
    //  * 에피소드 이미지 테그 추가 - 이미지를 loop 로 일괄 로드할때 사용한다.
    //  * @param indexPos : 에피소드 이미지 array index
    //  */
    // function loadImageloop(indexPos) {
    //
    //     var tagId = 'img' + indexPos;
    //     var uri = imgArray[indexPos].path;
    //
    //     var findTag = String.format("#{0}", tagId);
    //     var tagString = String.format("<img id=\"{0}\" src=\"{1}\"/>", tagId, uri);
    //
    //     console.log("findTag : " + findTag);
    //     console.log("tagString : " + tagString);
    //     try {
    //         $("#imgFrame").append(tagString)
    //             .find(findTag).on('load', (function () {
    //
    //             if ($(findTag).attr('src') != refreshImagePath) {
    //                 loadComplete(tagId, indexPos);
    //             }
    //
    //         })).on('error', (function () {
    //             loadError(tagId, uri);
    //         }));
    //     } catch (e) {
    //         console.log(e);
    //     }
    // }
    //
    // /**
    //  * 이미지 로드 성공시 callback
    //  * @param tagId : 이미지 tag id
    //  * @param pos
    //  */
    // function loadComplete(tagId, pos) {
    //     console.log("loadComplete");
    //     console.log("pos: " + pos);
    //     console.log("tagId : " + tagId);
    //
    //     var findIndex = getFindIndex(errorImageArray, tagId);
    //     if (findIndex != -1) {
    //         errorImageArray.remove(findIndex);
    //     }
    //     var lastPos = imgArray.length - 1;
    //     if (pos === lastPos) {
    //         // 마지막 이미지 로드가 성공된 경우
    //         ComicsApplication.loadComplete(true);
    //     }
    // }
    //
    // /**
    //  * 이미지 로드 실패시 callback
    //  * @param tagId : 이미지 tag id
    //  */
    // function loadError(tagId, uri) {
    //     console.log("loadError");
    //     console.log("tagId : " + tagId)
    //     var findIndex = getFindIndex(errorImageArray, tagId);
    //     if (findIndex == -1) {
    //         var errImageData = new ErrorImageData(tagId, uri)
    //         errorImageArray.push(errImageData)
    //     }
    //
    //     var findTag = String.format("#{0}", tagId);
    //
    //     var funString = "refreshImageArray()"
    //     console.log("funString : " + funString);
    //     $(findTag).attr('src', refreshImagePath);
    //     $(findTag).attr("onclick", funString).bind("click");
    //     // 이미지 로드가 실패된 경우
    //     ComicsApplication.loadComplete(false);
    // }
    //
    // /**
    //  * 이미지로드에 실패한 이미지들에 대한 재요청
    //  */
    // function refreshImageArray() {
    //     for (i = 0; i < errorImageArray.length; i++) {
    //         var errData = errorImageArray[i]
    //         refreshImage(errData.tagId, errData.imageUri);
    //     }
    // }
    //
    // /**
    //  * 실패한 이미지의 갱신시 호출됨. 각이미지 테그 별로 호출된다.
    //  * @param tagId : 이미지 tag id
    //  * @param uri : 이미지 uri
    //  */
    // function refreshImage(tagId, uri) {
    //     var findTag = String.format("#{0}", tagId);
    //     var tagString = String.format("<img id=\"{0}\" src=\"{1}\"/>", tagId, uri);
    //
    //     console.log("findTag : " + findTag);
    //     console.log("tagString : " + tagString);
    //     try {
    //         $(findTag).attr('src', uri);
    //         $(findTag).attr("onclick", "").unbind("click");
    //     } catch (e) {
    //         console.log(e);
    //     }
    // }
    //
    // /**
    //  * 실패한 이미지 tagId를 통해 index 반환하는 메서드
    //  * @param array : 실패한 이미지 array
    //  * @param targetId : 이미지 tagId
    //  */
    // function getFindIndex(array, targetId) {
    //     var pos;
    //     var found = array.some(function (item, index) {
    //         pos = index;
    //         return item.tagId === targetId
    //     });
    //
    //     if (!found) {
    //         return -1;
    //     }
    //
    //     return pos;
    // }
    //
    // Array.prototype.remove = function (idx) {
    //     return (idx < 0 || idx > this.length) ? this : this.splice(idx, 1);
    // };

</script>

</html>
        """
    }
}
