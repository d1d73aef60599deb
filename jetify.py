"""Rewrites the old support-library names in the class files of an AAR compiled before androidx
(SmartRefreshLayout's kernel) to their androidx names, as Gradle's jetifier would."""
import re, struct, sys, pathlib

MAP = [("android/support/annotation/", "androidx/annotation/"),
       ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
       ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
       ("android/support/v4/content/", "androidx/core/content/"),
       ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
       ("android/support/v4/view/", "androidx/core/view/"),
       ("android/support/v4/widget/", "androidx/core/widget/"),
       ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView")]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text


def jetify(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = rename(data[i + 3:i + 3 + length].decode("utf-8")).encode("utf-8")
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
        n += 2 if tag in (5, 6) else 1
    return b"".join(out) + data[i:]


for path in pathlib.Path(sys.argv[1]).rglob("*.class"):
    data = path.read_bytes()
    if b"android/support/" in data:
        path.write_bytes(jetify(data))
