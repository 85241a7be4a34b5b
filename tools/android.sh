#!/bin/bash
# Turns the AARs that Maven fetched into what javac, kotlinc, aapt and Robolectric read:
# jetifies the support-library-era ones, puts each classes.jar on the class path, patches what
# Debian's aapt (v1) can't read in their resources, and links all resources into target/mxm.ap_
# with an R class for the app, its two library packages and each AAR's package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# The unpacked libraries are kept until the pom or this script changes; aapt runs every time.
ARGS=$T/aar-x/aapt.args
if [ -f $ARGS ] && [ $ARGS -nt pom.xml ] && [ $ARGS -nt "$0" ] && [ -d $T/classes/androidx ]; then
    mapfile -t LIBS < $ARGS
else
java -cp "$T/jetifier/*" tools/Jetify.java $T/jetify-in $T/jetified

unpack_jar() { unzip -qo "$1" -d "$2" -x 'META-INF/*' 'module-info.class' 2>/dev/null || true; }

rm -rf $T/aar-x && mkdir -p $T/aar-x $T/classes $T/test-classes
RES=()
PKGS=com.tp.common:com.base.appfragment
for f in $T/jetified/*.jar; do unpack_jar "$f" $T/classes; done
for aar in $T/aar/*.aar $T/jetified/*.aar $T/aar-all/*.aar; do
    name=$(basename "$aar" .aar)
    [ -d $T/aar-x/$name ] && continue
    dest=$T/classes
    case "$aar" in $T/aar-all/*) dest=$T/test-classes ;; esac
    d=$T/aar-x/$name
    unzip -qo "$aar" -d $d
    [ -f $d/classes.jar ] && unpack_jar $d/classes.jar $dest
    for j in $d/libs/*.jar; do [ -f "$j" ] && unpack_jar "$j" $dest; done
    [ $dest = $T/test-classes ] && continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
    [ -n "$pkg" ] && PKGS=$PKGS:$pkg
    if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
        rm -rf $d/res/*-v3[0-9]* $d/res/*-v[4-9][0-9]*
        RES+=(-S $d/res)
    fi
done

# aapt v1 patches: <id name=x/> form, re-declared android: attrs with a format, percent dimens.
find $T/aar-x -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="fraction">\2</item>#g'
for f in $(grep -rhoE '<item name="[^"]+" type="fraction">' $T/aar-x/*/res | sed -E 's#<item name="([^"]+)".*#\1#'); do
    grep -rl "@dimen/$f\b" $T/aar-x/*/res | xargs -r sed -i "s#@dimen/$f\b#@fraction/$f#g"
done
# ids used as @id/x before (or without) an @+id/x: declare them as id items
used=$(grep -rhoE '@id/[A-Za-z0-9_]+' $T/aar-x/*/res | sed 's#@id/##' | sort -u)
declared=$(grep -rhoE 'type="id" name="[A-Za-z0-9_]+' $T/aar-x/*/res | sed -E 's#type="id" name="##' | sort -u)
mkdir -p $T/aar-x/ids/res/values
{ echo '<resources>'; comm -23 <(echo "$used") <(echo "$declared") | sed 's#.*#<item type="id" name="&"/>#'; echo '</resources>'; } \
    > $T/aar-x/ids/res/values/ids.xml
RES+=(-S $T/aar-x/ids/res)
LIBS=("${RES[@]}" --extra-packages "$PKGS")
printf '%s\n' "${LIBS[@]}" > $ARGS
fi

rm -rf $T/r && mkdir -p $T/r $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${LIBS[@]}" -A src/main/assets -J $T/r -F $T/mxm.ap_
# The app's three R classes are compiled with its sources. The libraries' R classes (the same ids
# under their packages) are compiled here into target/r-classes (on the test class path), and again
# only when the ids change.
for own in com/wm/mxm com/tp/common com/base/appfragment; do
    mkdir -p $T/generated-sources/r/$own && mv $T/r/$own/R.java $T/generated-sources/r/$own/
done
if ! cmp -s $T/generated-sources/r/com/wm/mxm/R.java $T/aar-x/R.compiled; then
    rm -rf $T/r-classes && javac -nowarn -d $T/r-classes $(find $T/r -name R.java)
    cp $T/generated-sources/r/com/wm/mxm/R.java $T/aar-x/R.compiled
fi
