# Builds R and the resource package with Debian's aapt, unpacks the library AARs, and links the
# sources to compile into target/src-main (src/main/java and stubs/java, less tools/excluded-sources.txt).
set -e
T=target; rm -rf $T/aar $T/generated-sources/r $T/src-main; mkdir -p $T/aar $T/generated-sources/r $T/classes/com/android/tools $T/src-main
for f in $T/aars/*.aar; do n=$(basename $f .aar); mkdir -p $T/aar/$n; (cd $T/aar/$n && unzip -qo ../../aars/$n.aar); done
python3 tools/fixres.py $T/aar
sed -i '/<attr name="android:lStar"\/>/d' $T/aar/core-*/res/values/values.xml
S=""; PK=""; for d in $T/aar/*; do if [ -d $d/res ]; then S="$S -S $d/res"; PK="$PK:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; fi; done
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $S --auto-add-overlay --extra-packages ${PK#:} -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
python3 tools/fixr.py $T/generated-sources/r
for d in $T/aar/*; do [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes; for j in $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $T/classes; done; done
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/classes/com/android/tools/test_config.properties
echo "android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml" >> $T/classes/com/android/tools/test_config.properties
echo "android_custom_package=com.fenravex.utrackme" >> $T/classes/com/android/tools/test_config.properties
# AARs that only the tests use (androidx.test:monitor from Robolectric) go to the test classes
mkdir -p $T/test-classes
for f in $T/test-aars/*.aar; do [ -f $T/aars/$(basename $f) ] || { unzip -qo $f classes.jar -d $T/tmp-aar && unzip -qo $T/tmp-aar/classes.jar -d $T/test-classes; rm -rf $T/tmp-aar; }; done
# sources: every file of src/main/java and stubs/java but those listed (first word of each line)
EX=$(sed 's/#.*//' tools/excluded-sources.txt | awk 'NF{print $1}')
for root in src/main/java stubs/java; do [ -d $root ] || continue
  (cd $root && find . -type f \( -name '*.java' -o -name '*.kt' \)) | while read -r f; do
    f=${f#./}; if ! grep -qxF "$f" <<<"$EX"; then mkdir -p $T/src-main/$(dirname $f); ln -sf $(pwd)/$root/$f $T/src-main/$f; fi; done
done
