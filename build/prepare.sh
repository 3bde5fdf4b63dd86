#!/usr/bin/env bash
# Prepares what Maven compiles: the sources not listed in build/excluded.txt, the AARs' classes, and the
# resources linked by Debian's aapt2 with the ids that src/main/java/com/box/app/R.java gives them.
set -euo pipefail
cd "$(dirname "$0")/.."
aapt2=/usr/lib/android-sdk/build-tools/debian/aapt2
t=target
rm -rf $t/src $t/flat $t/aar $t/generated-sources/r
mkdir -p $t/src $t/flat $t/aar $t/generated-sources/r $t/classes
(cd src/main/java && tar --anchored --exclude-from=../../../build/excluded.txt -cf - *) | tar -C $t/src -xf -
pkgs=""
for a in $t/aars/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/$n
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*' 2>/dev/null || true
  # Kotlin finds an AAR's top-level functions (viewModelScope, repeatOnLifecycle...) through its .kotlin_module
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $t/classes 2>/dev/null || true
  [ -d "$d/res" ] || continue
  # Debian's framework-res is API 29, which has no android:lStar
  sed -i '/<attr name="android:lStar"\/>/d' "$d/res/values/values.xml" 2>/dev/null || true
  $aapt2 compile --dir "$d/res" -o $t/flat/$n.zip
  pkgs="$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
# SmartRefreshLayout is built against the support library: point it at AndroidX as Jetifier would
find $t/classes/com/scwang -name '*.class' -exec python3 build/jetify.py {} +
$aapt2 compile --dir src/main/res -o $t/flat/app.zip
awk '/public static final class/{t=$5} t!="styleable" && /public static int [A-Za-z_0-9]+ = [0-9]+;/{v=$6; sub(/;/,"",v); printf "com.box.app:%s/%s = 0x%08x\n", t, $4, v}' \
  src/main/java/com/box/app/R.java > $t/stable-ids.txt
$aapt2 link -o $t/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml -A src/main/assets \
  --auto-add-overlay $(for f in $t/flat/*.zip; do [ "$f" = $t/flat/app.zip ] || echo -R $f; done) -R $t/flat/app.zip \
  --stable-ids $t/stable-ids.txt --java $t/generated-sources/r --extra-packages "$pkgs${pkgs:+:}com.quatetia.splash:com.zj.ada.ys"
# com.box.app.R is the checked-in one
rm -f $t/generated-sources/r/com/box/app/R.java
# the compat colour inflater reads ColorStateListItem_android_lStar; without the API 31 attribute it reads the library's own lStar slot
find $t/generated-sources/r -name R.java -exec sed -i 's/^\( *public static final int ColorStateListItem_\)lStar=\([0-9]*\);/&\n\1android_lStar=\2;/' {} +
