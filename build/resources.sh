#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes beside the app's,
# compiles the app's and the libraries' resources with Debian's aapt (R classes and the resource
# apk that Robolectric reads) and builds native-lib with gcc.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

# ==== LIBRARY CLASSES ==== //
mkdir -p "$target/classes" "$target/aar"
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    [ "$target/aar/$name" -nt "$aar" ] || { rm -rf "$target/aar/$name"; unzip -qo "$aar" -d "$target/aar/$name"; }
done
for jar in "$target"/aar/*/classes.jar "$target"/aar/*/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$target/classes"; fi
done

# ==== LIBRARY RESOURCES (copied, then fixed for aapt 1) ==== //
fixed="$target/res-libs"
rm -rf "$fixed" && mkdir -p "$fixed"
res_args=(-S "$root/src/main/res")
packages=()
for dir in "$target"/aar/*/; do
    name=$(basename "$dir")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$package" ] && packages+=("$package")
    [ -d "$dir/res" ] || continue
    cp -r "$dir/res" "$fixed/$name"
    find "$fixed/$name" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' \
        -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's# android:lStar="[^"]*"##g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g'
    find "$fixed/$name" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    res_args+=(-S "$fixed/$name")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -v '^com\.lanribex\.topup$' | paste -sd: -)

# ==== AAPT: R CLASSES AND RESOURCE APK ==== //
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" \
    -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"

# ==== ROBOLECTRIC'S TEST CONFIG ==== //
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<CONFIG
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.lanribex.topup
CONFIG

# ==== NATIVE LIBRARY ==== //
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$target/native"
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$target/native/libnative-lib.so" "$root/src/main/cpp/native-lib.c"
