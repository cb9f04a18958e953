# Unpacks the AARs onto the class path and makes R and the resource table with Debian's aapt.
set -e
T=target
mkdir -p $T/aars $T/classes $T/test-classes
for a in $T/aar-files/*.aar; do
  n=$(basename $a .aar); mkdir -p $T/aars/$n; unzip -q -o $a -d $T/aars/$n
  case $n in monitor-*|core-1.6.1) out=$T/test-classes;; *) out=$T/classes;; esac
  for j in $T/aars/$n/classes.jar $T/aars/$n/libs/*.jar; do [ -f $j ] || continue; unzip -qq -o $j -d $out -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? = 11 ]; done
  case $n in monitor-*|core-1.6.1) rm -rf $T/aars/$n;; esac
done
# aapt 1 rejects <id name=.../> and knows no android:lStar (API 31) in the framework it reads.
sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\/>/d' $T/aars/*/res/values/values.xml
S=""; for d in $T/aars/*/res; do [ -d "$d" ] && S="$S -S $d"; done
P=$(for m in $T/aars/*/AndroidManifest.xml; do sed -n 's/.*package="\([^"]*\)".*/\1/p' $m; done | sort -u | paste -sd: -)
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -J $T/generated-sources/r --extra-packages $P
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
