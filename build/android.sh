#!/usr/bin/env bash
# Run by Maven before compiling: unpacks each AAR that Maven copied into target/aars, puts its
# classes where javac and the tests find them, then runs aapt over the app's resources and
# the AARs' resources to make R (the app's and the libraries') and the resource apk that
# Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/classes/com/android/tools
res=(-S src/main/res)
pkgs=()
for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    d=$T/aars/$name/
    out=$T/classes
    case $name in monitor-*|espresso-*) out=$T/test-classes ;; esac
    if [ ! -d "$d" ]; then
        unzip -qqo "$aar" -d "$d"
        for j in "$d"classes.jar "$d"libs/*.jar; do
            [ -f "$j" ] && { unzip -qqo "$j" -d $out -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
        done
    fi
    # The old support library is there for its classes alone (the slider reads them);
    # its resources would stand twice beside AndroidX's.
    case $name in support-*) continue ;; esac
    [ -d "$d"res ] && res+=(-S "$d"res)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"AndroidManifest.xml | head -n 1)
    # The first commit holds the R classes of these two.
    case $pkg in androidx.core|me.dm7.barcodescanner.zxing|"") ;; *) [ -d "$d"res ] && pkgs+=("$pkg") ;; esac
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" -I $FRAMEWORK \
    -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_ 2>&1 \
    | { grep -v "nothing matches overlay" || true; }
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=net.elronia.mentorme
PROPS
