#!/bin/sh
# Runs a command inside a throw-away root: a private mount namespace whose / is an overlay of the
# real /, so whatever the command writes outside the scratch directory (/etc/ppp/options,
# /usr/sbin/pppd, /Inmarsat/...) lands in the overlay, is listed at the end and is then gone; the
# real files are never touched. The scratch directory is the real one, so what is written there
# stays. Like a machine with ppp installed, the root has /etc/ppp and a /usr/sbin/pppd (an empty
# placeholder unless pppd is installed). Needs root (unshare, mount).
# Usage: scratch-root.sh SCRATCH_DIR COMMAND [ARG...]   (COMMAND starts in SCRATCH_DIR)
set -e
mkdir -p "$1"
S=$(cd "$1" && pwd)
shift
L=$(mktemp -d)
rc=0
unshare --mount --propagation private sh -ec '
L=$1; S=$2; shift 2
mount -t tmpfs scratch-root "$L"
mkdir "$L/upper" "$L/work" "$L/root"
mount -t overlay overlay -o "lowerdir=/,upperdir=$L/upper,workdir=$L/work" "$L/root"
for d in /proc /dev /sys "$S"; do mount --rbind "$d" "$L/root$d"; done
mkdir -p "$L/root/etc/ppp" "$L/root/usr/sbin"
[ -e "$L/root/usr/sbin/pppd" ] || { : > "$L/root/usr/sbin/pppd"; chmod 755 "$L/root/usr/sbin/pppd"; }
: > "$L/root/.scratch-root"
rc=0
chroot "$L/root" sh -c "cd \"\$0\" && exec \"\$@\"" "$S" "$@" || rc=$?
echo "=== written outside $S, in the throw-away root only:"
F=$(cd "$L/upper" && find etc/ppp usr/sbin/pppd Inmarsat 2>/dev/null | sort)
cd "$L/root" && for f in $F; do ls -ld "$f"; done
exit $rc
' sh "$L" "$S" "$@" || rc=$?
rmdir "$L"
exit $rc
